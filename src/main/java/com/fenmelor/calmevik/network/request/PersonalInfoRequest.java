/*
 * Holds gender as an int, birthday as a string, height as an int and weight as a float, all set by
 * the constructor.
 */
package com.fenmelor.calmevik.network.request;

public class PersonalInfoRequest {
    private int gender;
    private String birthday;
    private int height;
    private float weight;

    public PersonalInfoRequest(int gender, String birthday, int height, float weight) {
        this.gender = gender;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
    }
}
