/*
 * Data holder for one diet type: an image resource id, a name and a days-plan text, set through
 * the constructor or the setters and read back through the getters.
 */
package com.evnonex.weightgaindietplan.pojo;

public class DietTypes {

    String dietDaysPlan;
    String dietTypeName;
    int imgId;

    /**
     * The arguments come in the order image id, name, plan, which is not the order the fields are
     * declared in.
     */
    public DietTypes(int imgId,String dietTypeName,String dietDaysPlan) {
        this.imgId = imgId;
        this.dietTypeName = dietTypeName;
        this.dietDaysPlan = dietDaysPlan;


    }

    public String getDiet_days_plan() {
        return dietDaysPlan;
    }

    public String getDiet_type_name() {
        return dietTypeName;
    }

    public int getImg_id() {
        return imgId;
    }

    public void setDiet_days_plan(String diet_days_plan) {
        this.dietDaysPlan = diet_days_plan;
    }

    public void setDiet_type_name(String diet_type_name) {
        this.dietTypeName = diet_type_name;
    }

    public void setImg_id(int img_id) {
        this.imgId = img_id;
    }
}
