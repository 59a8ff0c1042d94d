// Stands in for the host, Nexus Repository Manager: loads the plug-in and sends writes to a group.
package example;

import com.telralix.nexus.repository.group.deploy.internal.GroupWriteFacetImpl;
import com.telralix.nexus.repository.group.deploy.internal.GroupWriteHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.sonatype.licensing.feature.LicenseFeatureVerifier;
import org.sonatype.nexus.rapture.StateContributor;
import org.sonatype.nexus.repository.Repository;
import org.sonatype.nexus.repository.Type;
import org.sonatype.nexus.repository.cache.RepositoryCacheInvalidationService;
import org.sonatype.nexus.repository.config.Configuration;
import org.sonatype.nexus.repository.config.ConfigurationFacet;
import org.sonatype.nexus.repository.manager.RepositoryManager;
import org.sonatype.nexus.repository.view.Context;
import org.sonatype.nexus.repository.view.Request;
import org.sonatype.nexus.repository.view.Response;
import org.sonatype.nexus.repository.view.ViewFacet;
import org.sonatype.nexus.validation.ConstraintViolationFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class GroupWriteExample
{
  public static AnnotationConfigApplicationContext start(final LicenseFeatureVerifier licenseVerifier,
                                                         final RepositoryManager repositoryManager)
  {
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    context.registerBean(LicenseFeatureVerifier.class, () -> licenseVerifier);
    context.registerBean(RepositoryManager.class, () -> repositoryManager);
    context.registerBean(ConstraintViolationFactory.class);
    context.registerBean(RepositoryCacheInvalidationService.class);
    context.registerBean("group", Type.class);
    context.scan("com.telralix.nexus");
    context.refresh();
    return context;
  }

  public static Repository hosted(final String name, final String writePolicy) {
    Repository hosted = new Repository(name, new Configuration(Map.of("storage", Map.of("writePolicy", writePolicy))));
    // Answers every request with a fixed 201 naming the repository and path and stores nothing,
    // unlike a real hosted repository, which stores the content.
    hosted.attach((ViewFacet) (request, context) -> new Response(201, name + " stored " + request.path()));
    return hosted;
  }

  public static Repository group(final ApplicationContext context, final String name, final String groupWriteMember)
      throws Exception
  {
    Repository group = new Repository(name,
        new Configuration(Map.of("group", Collections.singletonMap("groupWriteMember", groupWriteMember))));
    group.attach(new ConfigurationFacet());
    context.getBean(GroupWriteFacetImpl.class).attach(group);
    return group;
  }

  public static void main(final String[] args) throws Exception {
    Map<String, Repository> repositories = Map.of("releases", hosted("releases", "ALLOW"), "frozen", hosted("frozen", "DENY"));
    // The plain LicenseFeatureVerifier here grants no feature and throws on
    // verifyLicenseAndFeature, unlike the licensing library's verifier, which checks an installed
    // licence.
    try (AnnotationConfigApplicationContext context = start(new LicenseFeatureVerifier(), repositories::get)) {
      Repository group = group(context, "public", args.length > 0 ? args[0] : null);
      context.getBeansOfType(StateContributor.class).values().forEach(contributor -> System.out.println(contributor.getState()));
      GroupWriteHandler handler = context.getBean(GroupWriteHandler.class);
      for (String path : Arrays.asList(args).subList(Math.min(1, args.length), args.length)) {
        try {
          System.out.println(handler.handle(new Context(group, new Request("PUT", path))));
        }
        catch (Exception e) {
          System.out.println(e);
        }
      }
    }
  }
}
