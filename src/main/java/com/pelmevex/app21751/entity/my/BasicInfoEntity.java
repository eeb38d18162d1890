package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/** The basic facts of a dating profile. */
public class BasicInfoEntity implements Serializable {
}
