/*
 * Declares no members; a type implementing it gains only this type tag.
 */
package com.example.module_commonlib.base;

public interface BaseMarker { };
