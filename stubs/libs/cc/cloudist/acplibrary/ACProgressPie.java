// Stand-in for ACProgressLite's ACProgressPie (not served here): AddHomework only declares a field
// of this type and never creates or calls it.
package cc.cloudist.acplibrary;

public class ACProgressPie {
}
