/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.valrarel.xiaotuan;

public class DataBindingTriggerClass {}
