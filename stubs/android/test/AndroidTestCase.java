/*
 * Stand-in for android.test.AndroidTestCase, which android-all 15 does not hold: a plain junit
 * TestCase, as my.unittest calls none of its own members.
 */
package android.test;

import junit.framework.TestCase;

/**
 * The platform class also offers getContext and setContext; this stub has neither, so nothing
 * built on it can reach an Android context through it.
 */
public class AndroidTestCase extends TestCase {
}
