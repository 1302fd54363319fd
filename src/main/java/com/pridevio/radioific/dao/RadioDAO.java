package com.pridevio.radioific.dao;

import java.util.List;

/**
 * Gson model of the stations API's answer to get_category_posts.
 */
public class RadioDAO {

    /**
     * Gson leaves this null when the answer has no posts key.
     */
    private List<Posts> posts;

    public List<Posts> getPosts() {
        return posts;
    }
}
