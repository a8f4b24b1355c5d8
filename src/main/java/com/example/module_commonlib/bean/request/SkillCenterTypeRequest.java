/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.example.module_commonlib.bean.request;

public class SkillCenterTypeRequest {
}
