package com.dp.contact_manager;

/**
 * Empty class that makes the data binding code generator create this module's
 * DataBinderMapperImpl class.
 */
public class DataBindingTriggerClass
{
}
