/*
 * Holds one forum category, a numeric id and its display name, as returned by the category mapper.
 */
package com.dorvinia.project.entity;

//论坛分类
public class Category {
    private Integer id;
    private String name;//分类名称

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
