/*
 * Collects the licensing features registered as sub-features of the professional feature, in the
 * order they were registered.
 */
package com.telralix.nexus.bootstrap.entrypoint.licensing;

import java.util.ArrayList;
import java.util.List;

import org.sonatype.licensing.feature.Feature;
import org.springframework.stereotype.Component;

@Component
public class NexusProfessionalFeature
{
  private final List<Feature> subFeatures = new ArrayList<>();

  public void registerSubFeature(final Feature feature) {
    subFeatures.add(feature);
  }

  public List<Feature> getSubFeatures() {
    // List.copyOf hands out an unmodifiable snapshot, so later registrations don't appear in it; a
    // feature registered twice shows up twice.
    return List.copyOf(subFeatures);
  }
}
