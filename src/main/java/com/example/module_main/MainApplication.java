/*
 * Application class for this module, with all its behaviour taken from GApplication.
 */
package com.example.module_main;

import com.example.module_commonlib.GApplication;

public class MainApplication extends GApplication {
}
