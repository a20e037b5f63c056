package com.dalsavel.app.events;

//收藏改变

public class FavEvent {
}
