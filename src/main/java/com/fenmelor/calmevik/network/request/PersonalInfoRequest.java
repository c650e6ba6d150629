package com.fenmelor.calmevik.network.request;

public class PersonalInfoRequest {
    public PersonalInfoRequest(int gender, String birthday, int height, float weight) {
    }
}
