// Stand-in for the Play in-app billing client: a purchase's details.
package c.c.a.a.a;

public class g {
}
