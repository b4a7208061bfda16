/*
 * Common serializable base type for the book entity classes.
 */
package com.cyravan.ielts101.entity;

import java.io.Serializable;

public abstract class AbstractEntity implements Serializable {
}
