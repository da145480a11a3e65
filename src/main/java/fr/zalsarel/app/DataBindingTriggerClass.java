package fr.zalsarel.app;

/**
 * This class provides a trigger from application modules to this one so that data binding can
 * happen.
 */
public class DataBindingTriggerClass {
}
