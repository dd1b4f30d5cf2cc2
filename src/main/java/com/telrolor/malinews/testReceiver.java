/*
 * Declares testReceiver, which adds no members to its superclass.
 */
package com.telrolor.malinews;

public class testReceiver extends com.a.a.g.a
{
}
