/*
 * Pairs a field name with a Realm sort direction for ordering queries.
 */
package com.solnovan.realm

import io.realm.Sort

class SortInfo(val sortFieldName:String, val sortOrder: Sort)
