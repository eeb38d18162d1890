package com.pelmevex.app21751.entity.login;

import java.io.Serializable;

/**
 * One row of the countries list: an index letter, or (with no letter) a country.
 */
public class AllCountryEntity implements Serializable {
    private String letter;
    private CountryDetailEntity countryEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }
}
