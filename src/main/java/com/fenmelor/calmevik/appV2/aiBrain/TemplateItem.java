package com.fenmelor.calmevik.appV2.aiBrain;

import java.io.Serializable;

public class TemplateItem implements Serializable {
    public String desc;
    public int id;
    public String name;
    public TemplateItem(String id, String name, String desc) {
    }
}
