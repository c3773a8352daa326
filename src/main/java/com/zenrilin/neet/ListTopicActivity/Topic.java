package com.zenrilin.neet.ListTopicActivity;

/**
 * One row of TopicActivity: the topic id handed to Exammode, its name and its icon's resource id
 * as a decimal string.
 */
public class Topic {
    private String id;
    private String name;
    private String image;

    public Topic(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
