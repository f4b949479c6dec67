/*
 * Stand-in for com.xuexiang.xupdate.entity.PromptEntity (XUpdate, not on Maven Central): how the update
 * prompt looks. The project only passes it along, so it has no members here.
 */
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
