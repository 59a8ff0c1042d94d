// Stands in for the licensing library's Feature: a licensed feature.
package org.sonatype.licensing.feature;

public interface Feature
{
  String getId();

  String getName();

  String getDescription();

  String getShortName();
}
