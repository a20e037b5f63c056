package io.github.douglasjunior.androidSimpleTooltip;

/**
 * Replacement of the SimpleTooltip library: the app only declares a field of this type (LoginActivity) and
 * never creates or calls a tooltip, so the type has no members.
 */
public class SimpleTooltip {
}
