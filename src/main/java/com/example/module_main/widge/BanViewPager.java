/*
 * Empty public class with no fields or methods, so it adds no behavior.
 */
package com.example.module_main.widge;

public class BanViewPager {
}
