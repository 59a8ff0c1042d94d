/*
 * Defines the licensable "groupWrite" feature as a singleton Spring bean with a fixed id. Its
 * name, short name and description come from a message bundle with English defaults. Creating the
 * bean registers it as a sub-feature of the injected professional feature, and the facet, handler
 * and state contributor hand this bean to the license verifier.
 */
package com.telralix.nexus.bootstrap.entrypoint.repository.group.deploy;

import com.telralix.nexus.bootstrap.entrypoint.licensing.NexusProfessionalFeature;
import com.telralix.nexus.licensing.ext.AbstractNexusFeature;

import org.sonatype.goodies.i18n.I18N;
import org.sonatype.goodies.i18n.MessageBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import static org.springframework.beans.factory.config.ConfigurableBeanFactory.SCOPE_SINGLETON;

@Component
@Qualifier(GroupWriteFeature.ID)
@Scope(SCOPE_SINGLETON)
public class GroupWriteFeature extends AbstractNexusFeature
{
  public static final String ID = "groupWrite";

  @Autowired
  public GroupWriteFeature(final NexusProfessionalFeature nexusProfessionalFeature)
  {
    // Registering in the constructor ties this sub-feature to its parent as soon as Spring creates
    // the singleton, with no separate init step to call.
    nexusProfessionalFeature.registerSubFeature(this);
  }

  /**
   * Static initializers run in textual order, so this bundle must be declared before the
   * DESCRIPTION, NAME and SHORT_NAME constants that read from it.
   */
  private static final Messages messages = I18N.create(Messages.class);

  public static final String DESCRIPTION = messages.description();

  public static final String NAME = messages.name();

  public static final String SHORT_NAME = messages.shortName();

  @Override
  public String getId() {
    return ID;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getDescription() {
    return DESCRIPTION;
  }

  @Override
  public String getShortName() {
    return SHORT_NAME;
  }

  private interface Messages
      extends MessageBundle
  {
    @DefaultMessage("Group Write Feature")
    String description();

    @DefaultMessage("Group Write")
    String name();

    @DefaultMessage("Group Write")
    String shortName();
  }
}
