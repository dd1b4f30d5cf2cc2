/*
 * Declares testService, which adds no members to its superclass.
 */
package com.telrolor.malinews;

public class testService extends com.a.a.i.a
{
}
