/*
 * Gives each kind of team row a fixed int code and a display label, which callers read through
 * getNum and getName.
 */
package com.qualezo.note.global;

/**
 * teamType of a UserGroupBean: the user's personal space, a normal team, and the two menu rows
 * (create/join a team, quit a team) that are listed with the teams.
 */
public enum TeamTypeEnum {
    NORMAL(1, "团队"),
    PERSONAL(2, "个人"),
    ADD_ITEM(3, "创建/加入团队"),
    SUB_ITEM(4, "退出团队");

    /**
     * Codes run 1 to 4 in declaration order and are unique.
     */
    private final int num;
    private final String name;

    TeamTypeEnum(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
