/*
 * Carries one brand row: an id, Chinese and English names, a logo and a status. Each field passes
 * straight through its getter and setter, and the brand mapper reads and writes the row through
 * these same accessors.
 */
package com.dorvinia.project.entity;

//品牌
public class Brand {
    private Integer id;
    private String brand_name_ch;//中文名
    private String brand_name_en;//英文名
    private String brand_logo;//标志
    /**
     * The brand test sets this to 1 when adding and to 0 before an update, then reads the stored 0
     * back.
     */
    private Integer status;//状态

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBrand_name_ch() {
        return brand_name_ch;
    }

    public void setBrand_name_ch(String brand_name_ch) {
        this.brand_name_ch = brand_name_ch;
    }

    public String getBrand_name_en() {
        return brand_name_en;
    }

    public void setBrand_name_en(String brand_name_en) {
        this.brand_name_en = brand_name_en;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
