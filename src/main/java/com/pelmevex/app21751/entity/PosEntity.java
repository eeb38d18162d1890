/*
 * Empty class with no fields or methods.
 */
package com.pelmevex.app21751.entity;

public class PosEntity {
}
