package com.dalsavel.app.events;

//收到推送通知

public class NotifyEvent {
}
