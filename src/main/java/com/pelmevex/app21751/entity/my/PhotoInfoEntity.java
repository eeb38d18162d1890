package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/** The photo of a dating profile. */
public class PhotoInfoEntity implements Serializable {
}
