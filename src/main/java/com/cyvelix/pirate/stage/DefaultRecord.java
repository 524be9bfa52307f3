/*
 * Record subtype adding no accessors of its own; rows built with it expose only the base Record
 * methods.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class DefaultRecord extends Record {
}
