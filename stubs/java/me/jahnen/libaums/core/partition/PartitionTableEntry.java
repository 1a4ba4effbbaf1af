/*
 * Stand-in for libaums' PartitionTableEntry (me.jahnen.libaums:core is not served here): the
 * partition a file system creator is asked to read.
 */
package me.jahnen.libaums.core.partition;

public class PartitionTableEntry {
}
