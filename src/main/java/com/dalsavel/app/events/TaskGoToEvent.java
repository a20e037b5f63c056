/*
 * Empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.dalsavel.app.events;

public class TaskGoToEvent {
}
