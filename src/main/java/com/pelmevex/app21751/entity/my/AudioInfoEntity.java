package com.pelmevex.app21751.entity.my;

import java.io.Serializable;

/** The voice introduction of a dating profile. */
public class AudioInfoEntity implements Serializable {
}
