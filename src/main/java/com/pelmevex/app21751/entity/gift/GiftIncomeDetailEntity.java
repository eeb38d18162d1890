package com.pelmevex.app21751.entity.gift;

/**
 * One gift-income balance (money or gold): the amount as text, whether the site shows it, and its tip.
 */
public class GiftIncomeDetailEntity {
    public String num;
    public int is_open;
    public String text;

    public String getNum() {
        return num;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getText() {
        return text;
    }
}
