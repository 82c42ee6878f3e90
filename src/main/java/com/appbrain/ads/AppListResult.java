/*
 * A mutable result record; packageNames and users are parallel lists that must grow together, so
 * one index names the same app in both.
 */
package com.appbrain.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded list of promoted apps: how many are installed already, and the others' package names
 * with their entries at the same index.
 */
final class AppListResult {
  boolean success = true;
  int installedCount;
  final List<String> packageNames = new ArrayList<>();
  final List<String> users = new ArrayList<>();
}
