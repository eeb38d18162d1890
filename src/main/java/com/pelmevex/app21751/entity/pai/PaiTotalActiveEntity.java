package com.pelmevex.app21751.entity.pai;

/**
 * A page of the users most active of all time (the same rows as the 24-hour ranking).
 */
public class PaiTotalActiveEntity extends Pai24hActiveEntity {
}
