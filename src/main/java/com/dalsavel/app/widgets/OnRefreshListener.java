package com.dalsavel.app.widgets;

/**
 * Result of the widgets: a new Comment from CommentWidget / CommentMenuWidget (position = the list row it answers,
 * or null), or the picked area String from AddressAreaWidget.
 */
public interface OnRefreshListener {

    /**
     * The receiver casts data. Its type depends on which widget calls.
     */
    void onRefresh(Integer position, Object data);
}
