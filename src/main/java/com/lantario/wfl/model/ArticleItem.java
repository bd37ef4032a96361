package com.lantario.wfl.model;

/**
 * One article as the article view shows it: a list row's fields and its category.
 */
public class ArticleItem extends ArticleListItem {
    String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
