/*
 * Gates a Spring component on the product edition. OnEdition reads the nexus.edition property and
 * matches only when the annotation attribute named by that value is true. With nexus.edition=pro,
 * @ConditionalOnEdition(pro = true) loads and @ConditionalOnEdition(cloud = true) does not.
 */
package com.telralix.nexus.bootstrap.entrypoint.conditional;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Loads the annotated class only in the editions set to true; the edition is the property nexus.edition.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Conditional(ConditionalOnEdition.OnEdition.class)
public @interface ConditionalOnEdition
{
  boolean pro() default false;

  boolean cloud() default false;

  class OnEdition
      implements Condition
  {
    @Override
    public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
      String edition = context.getEnvironment().getProperty("nexus.edition");
      // The edition string is used as an attribute name. An unset property never matches, and
      // neither does a value like community, which names no attribute and so gives null.
      return edition != null
          && Boolean.TRUE.equals(metadata.getAnnotationAttributes(ConditionalOnEdition.class.getName()).get(edition));
    }
  }
}
