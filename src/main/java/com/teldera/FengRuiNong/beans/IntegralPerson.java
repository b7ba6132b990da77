package com.teldera.FengRuiNong.beans;

/**
 * A user row of the score picker: name, id and the name's pinyin (see Person).
 */
public class IntegralPerson implements Comparable<IntegralPerson> {
    private String name;
    private String id;
    private String pinyin;

    public IntegralPerson(String name, String id) {
        this.name = name;
        this.id = id;
        this.pinyin = Person.toPinyin(name);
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Same order as Person: A to Z, then '#'.
     */
    @Override
    public int compareTo(IntegralPerson other) {
        return Person.comparePinyin(pinyin, other.pinyin);
    }
}
