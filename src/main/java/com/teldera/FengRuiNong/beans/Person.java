package com.teldera.FengRuiNong.beans;

import android.icu.text.Transliterator;

/**
 * A contact row: name, id, head image, check state and jobs. The pinyin of the name is
 * worked out in the constructor (with the platform's ICU transliterator); the lists sort and
 * index by it.
 */
public class Person implements Comparable<Person> {
    private String name;
    private String id;
    private String headImg;
    private String isChexk;
    private String job;
    private String village_job;
    private String pinyin;

    private static Transliterator toLatin;

    public Person(String name, String id, String headImg, String isChexk, String job, String village_job) {
        this.name = name;
        this.id = id;
        this.headImg = headImg;
        this.isChexk = isChexk;
        this.job = job;
        this.village_job = village_job;
        this.pinyin = toPinyin(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsChexk() {
        return isChexk;
    }

    public void setIsChexk(String isChexk) {
        this.isChexk = isChexk;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getVillage_job() {
        return village_job;
    }

    public void setVillage_job(String village_job) {
        this.village_job = village_job;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Orders by pinyin: A to Z first, names that start with anything else ("#") last.
     */
    @Override
    public int compareTo(Person other) {
        return comparePinyin(pinyin, other.pinyin);
    }

    /**
     * Upper-case pinyin of a name without spaces, e.g. "张三" -> "ZHANGSAN". A name that does not start
     * with a letter gets a leading "#", so the first char is always A-Z or '#'.
     */
    static String toPinyin(String name) {
        String s = name == null ? "" : name.trim();
        if (!s.isEmpty()) {
            synchronized (Person.class) {
                if (toLatin == null) {
                    toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
                }
                s = toLatin.transliterate(s);
            }
            s = s.replaceAll("\\s+", "");
        }
        if (s.isEmpty() || s.charAt(0) < 'A' || s.charAt(0) > 'Z') {
            s = "#" + s;
        }
        return s;
    }

    static int comparePinyin(String a, String b) {
        boolean aOther = a.startsWith("#");
        boolean bOther = b.startsWith("#");
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.compareTo(b);
    }
}
