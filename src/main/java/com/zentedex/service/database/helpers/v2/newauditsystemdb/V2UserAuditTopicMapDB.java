/*
 * Declares a class in this package with no fields or methods.
 */
package com.zentedex.service.database.helpers.v2.newauditsystemdb;

public class V2UserAuditTopicMapDB {
}
