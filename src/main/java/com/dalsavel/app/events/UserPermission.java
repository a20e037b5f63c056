/*
 * Holds a single integer constant, LOGIN, whose value is 1.
 */
package com.dalsavel.app.events;

public class UserPermission {
    public static final int LOGIN= 1;//  登录权限
}
