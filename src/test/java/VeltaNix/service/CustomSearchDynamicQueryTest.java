/*
 * Tests the dynamic-query and actionable-dynamic-query methods of the local service on four rows,
 * using the shared service and the add, keys and DESCENDING helpers of
 * CustomSearchLocalServiceTest. setUp first runs that class's setUp, which sets the service field
 * and deletes every row. The rows added are keys 4, 2, 1 and 3, so group 5 holds keys 1, 3 and 4,
 * and company 8 holds only key 3.
 */
package VeltaNix.service;

import static VeltaNix.service.CustomSearchLocalServiceTest.DESCENDING;
import static VeltaNix.service.CustomSearchLocalServiceTest.add;
import static VeltaNix.service.CustomSearchLocalServiceTest.keys;
import static VeltaNix.service.CustomSearchLocalServiceTest.service;

import VeltaNix.model.CustomSearch;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CustomSearchDynamicQueryTest {

	@Before
	public void setUp() throws Exception {
		new CustomSearchLocalServiceTest().setUp();

		add(4, "a", 5, 9);
		add(2, "b", 6, 9);
		add(1, "c", 5, 9);
		add(3, "d", 5, 8);
	}

	@Test
	public void testDynamicQuery() {
		Assert.assertArrayEquals(
			new long[] {1, 3, 4}, keys(service.dynamicQuery(group5())));
		// Positions count from zero and the end is exclusive, so range 1 to 2 of the group-5
		// result [1, 3, 4] keeps only key 3.
		Assert.assertArrayEquals(
			new long[] {3}, keys(service.dynamicQuery(group5(), 1, 2)));
		// DESCENDING orders group 5 as 4, 3, 1, and range 0 to 2 keeps the first two.
		Assert.assertArrayEquals(
			new long[] {4, 3},
			keys(service.dynamicQuery(group5(), 0, 2, DESCENDING)));
		Assert.assertEquals(3, service.dynamicQueryCount(group5()));
		Assert.assertEquals(
			3,
			service.dynamicQueryCount(
				group5(), ProjectionFactoryUtil.rowCount()));
	}

	@Test
	public void testActionableDynamicQuery() throws Exception {
		// Neither query is given a group or company, so each visits and counts all four rows.
		for (ActionableDynamicQuery actionableDynamicQuery :
				new ActionableDynamicQuery[] {
					service.getActionableDynamicQuery(),
					service.getIndexableActionableDynamicQuery()
				}) {

			Assert.assertArrayEquals(
				new long[] {1, 2, 3, 4}, visit(actionableDynamicQuery));
			Assert.assertEquals(4, actionableDynamicQuery.performCount());
		}

		ActionableDynamicQuery actionableDynamicQuery =
			service.getActionableDynamicQuery();

		actionableDynamicQuery.setGroupId(5);

		Assert.assertArrayEquals(
			new long[] {1, 3, 4}, visit(actionableDynamicQuery));
		Assert.assertEquals(3, actionableDynamicQuery.performCount());

		// A new query is taken so that the group 5 filter set above does not narrow the company 8
		// case.
		actionableDynamicQuery = service.getActionableDynamicQuery();

		actionableDynamicQuery.setCompanyId(8);

		Assert.assertArrayEquals(new long[] {3}, visit(actionableDynamicQuery));
		Assert.assertEquals(1, actionableDynamicQuery.performCount());
	}

	/**
	 * Each call builds a new query restricted to groupId 5, given as a long to match the long
	 * groupId property.
	 */
	protected static DynamicQuery group5() {
		DynamicQuery dynamicQuery = service.dynamicQuery();

		return dynamicQuery.add(RestrictionsFactoryUtil.eq("groupId", 5L));
	}

	protected static long[] visit(ActionableDynamicQuery actionableDynamicQuery)
		throws Exception {

		List<CustomSearch> visited = new ArrayList<>();

		// An interval of 3 against up to four rows makes the query run in more than one batch, 3
		// rows and then 1, so the expected key order also checks that batches join in order.
		actionableDynamicQuery.setInterval(3);
		actionableDynamicQuery.setPerformActionMethod(
			(CustomSearch customSearch) -> visited.add(customSearch));

		actionableDynamicQuery.performActions();

		return keys(visited);
	}

}
