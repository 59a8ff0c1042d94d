/*
 * Declares a licensed "groupWrite" feature that attaches itself under the professional feature
 * when injected and reports fixed, localized name, short name and description strings.
 */
package com.telralix.nexus.repository.group.deploy.internal;

import com.telralix.nexus.licensing.ext.AbstractNexusFeature;
import com.telralix.nexus.licensing.ext.NexusProfessionalFeature;

import javax.inject.Inject;
import javax.inject.Named;

import org.sonatype.goodies.i18n.I18N;
import org.sonatype.goodies.i18n.MessageBundle;

/**
 * The binding name reuses ID, so the injector key and getId() always agree.
 */
@Named(GroupWriteFeature.ID)
public class GroupWriteFeature
  extends AbstractNexusFeature
{
  public static final String ID = "groupWrite";

  @Inject
  public GroupWriteFeature(final NexusProfessionalFeature nexusProfessionalFeature) {
    // Registration runs in the constructor, so this sub-feature is attached as soon as the
    // container builds it.
    nexusProfessionalFeature.registerSubFeature(this);
  }

  private static interface Messages extends MessageBundle
  {
    @DefaultMessage("Group Write Feature")
    String description();

    @DefaultMessage("Group Write")
    String name();

    @DefaultMessage("Group Write")
    String shortName();
  }

  /**
   * Static fields initialize in source order, so this bundle must stay above the three constants
   * that read from it.
   */
  private static final Messages messages = I18N.create(Messages.class);

  public static final String DESCRIPTION = messages.description();

  public static final String NAME = messages.name();

  public static final String SHORT_NAME = messages.shortName();

  public String getId() {
    return ID;
  }

  public String getName() {
    return NAME;
  }

  public String getDescription() {
    return DESCRIPTION;
  }

  public String getShortName() {
    return SHORT_NAME;
  }
}
