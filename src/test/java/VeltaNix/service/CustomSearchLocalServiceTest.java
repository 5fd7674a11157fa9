/*
 * Tests the CustomSearch local service end to end on the service returned by StandInPortal.deploy,
 * held in the public static field service that CustomSearchDynamicQueryTest also uses. setUp must
 * run before add, keys or any test, because it sets that field and deletes every row. Since deploy
 * returns the same cached service on each call, rows would otherwise carry over from one test to
 * the next. Each test builds its rows with add or createCustomSearch and then checks them through
 * the service's get, fetch, list, count, delete, persist, registry, export and runSQL methods.
 */
package VeltaNix.service;

import VeltaNix.model.CustomSearch;
import VeltaNix.service.base.CustomSearchLocalServiceBaseImpl;
import VeltaNix.service.impl.CustomSearchLocalServiceImpl;

import com.liferay.exportimport.kernel.lar.ManifestSummary;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.exportimport.kernel.lar.StagedModelDataHandler;
import com.liferay.exportimport.kernel.lar.StagedModelType;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.registry.RegistryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import portal.StandInPortal;

public class CustomSearchLocalServiceTest {

	/**
	 * The uuid is set before addCustomSearch, so it is stored as given; the persistence only
	 * generates a uuid when none is set, as testCreateAndAdd shows.
	 */
	public static CustomSearch add(
		long fooId, String uuid, long groupId, long companyId) {

		CustomSearch customSearch = service.createCustomSearch(fooId);

		customSearch.setUuid(uuid);
		customSearch.setGroupId(groupId);
		customSearch.setCompanyId(companyId);

		return service.addCustomSearch(customSearch);
	}

	/**
	 * Returns the fooId of each model in list order, so one array assertion checks both which rows
	 * came back and their order.
	 */
	public static long[] keys(List<CustomSearch> customSearchs) {
		return customSearchs.stream().mapToLong(
			CustomSearch::getFooId).toArray();
	}

	@Before
	public void setUp() throws Exception {
		service = StandInPortal.deploy();

		// ALL_POS for both bounds lists every row, so the loop empties the table.
		for (CustomSearch customSearch :
				service.getCustomSearchs(QueryUtil.ALL_POS, QueryUtil.ALL_POS)) {

			service.deleteCustomSearch(customSearch);
		}
	}

	@Test
	public void testCreateAndAdd() {
		CustomSearch customSearch = service.createCustomSearch(1);

		// createCustomSearch only builds a new model; nothing is stored until addCustomSearch, so
		// fetching key 1 still gives null.
		Assert.assertTrue(customSearch.isNew());
		Assert.assertNull(service.fetchCustomSearch(1));

		service.addCustomSearch(customSearch);
		add(2, "given", 5, 9);

		CustomSearch first = service.fetchCustomSearch(1);

		// Key 1 was added with no uuid, so one is generated on save; 36 is the length of a UUID
		// string with its hyphens.
		Assert.assertEquals(36, first.getUuid().length());
		// The create date is filled in on insert because the model was new and had none.
		Assert.assertNotNull(first.getCreateDate());
		Assert.assertEquals("given", service.fetchCustomSearch(2).getUuid());
	}

	@Test
	public void testUpdate() throws Exception {
		add(1, "a", 5, 9);
		add(2, "b", 5, 9);

		CustomSearch customSearch = service.getCustomSearch(1);
		Date modifiedDate = customSearch.getModifiedDate();

		// The pause makes the update's modified date at least 5 ms later than the stored one, so
		// after() can tell them apart.
		Thread.sleep(5);
		customSearch.setGroupId(6);
		service.updateCustomSearch(customSearch);

		customSearch = service.getCustomSearch(1);

		Assert.assertEquals(6, customSearch.getGroupId());
		Assert.assertTrue(customSearch.getModifiedDate().after(modifiedDate));

		customSearch = service.getCustomSearch(2);

		// Setting the modified date by hand on the loaded model stops updateImpl from replacing it
		// with the current time, so 1000 ms is kept.
		customSearch.setModifiedDate(new Date(1000));
		service.updateCustomSearch(customSearch);

		Assert.assertEquals(
			1000, service.getCustomSearch(2).getModifiedDate().getTime());
	}

	@Test
	public void testPersist() throws Exception {
		service.createCustomSearch(1).persist();
		service.createCustomSearch(2).persist();

		CustomSearch customSearch = service.getCustomSearch(2);

		customSearch.setGroupId(4);
		// Persisting the loaded row 2 a second time updates it rather than adding a row, so the
		// count stays 2 and its group becomes 4.
		customSearch.persist();

		Assert.assertEquals(2, service.getCustomSearchsCount());
		Assert.assertEquals(4, service.getCustomSearch(2).getGroupId());
	}

	@Test
	public void testDelete() throws Exception {
		add(1, "a", 5, 9);
		add(2, "b", 5, 9);
		add(3, "c", 5, 9);

		service.deleteCustomSearch(1);
		service.deleteCustomSearch(service.getCustomSearch(2));

		Assert.assertArrayEquals(
			new long[] {3}, keys(service.getCustomSearchs(0, 10)));

		try {
			// Key 1 is gone, so deleting it again must fail with a PortalException;
			// NoSuchModelException is one.
			service.deleteCustomSearch(1);

			Assert.fail();
		}
		catch (PortalException pe) {
		}
	}

	@Test
	public void testGetAndFetch() throws Exception {
		add(1, "a", 5, 9);
		// Both rows share uuid "a" in groups 5 and 6, so a lookup by uuid and group 6 gives key 2
		// and one by group 7 finds nothing.
		add(2, "a", 6, 9);

		Assert.assertEquals(6, service.getCustomSearch(2).getGroupId());
		Assert.assertNull(service.fetchCustomSearch(3));
		Assert.assertEquals(
			2, service.getCustomSearchByUuidAndGroupId("a", 6).getFooId());
		Assert.assertNull(service.fetchCustomSearchByUuidAndGroupId("a", 7));

		try {
			service.getCustomSearch(3);

			Assert.fail();
		}
		catch (PortalException pe) {
		}

		try {
			// No row has uuid "b", so get throws where fetch would give null.
			service.getCustomSearchByUuidAndGroupId("b", 5);

			Assert.fail();
		}
		catch (PortalException pe) {
		}
	}

	@Test
	public void testLists() {
		// Rows are added out of key order; unsorted lists come back by fooId ascending, so range 1
		// to 3 gives keys 2 and 3. Uuid "a" with company 9 matches keys 3 and 1 only, as key 2 is
		// in company 8 and key 4 has uuid "b".
		add(3, "a", 5, 9);
		add(1, "a", 6, 9);
		add(2, "a", 5, 8);
		add(4, "b", 5, 9);

		Assert.assertArrayEquals(
			new long[] {1, 2, 3, 4},
			keys(service.getCustomSearchs(QueryUtil.ALL_POS, QueryUtil.ALL_POS)));
		Assert.assertArrayEquals(
			new long[] {2, 3}, keys(service.getCustomSearchs(1, 3)));
		Assert.assertEquals(4, service.getCustomSearchsCount());
		Assert.assertArrayEquals(
			new long[] {1, 3},
			keys(service.getCustomSearchsByUuidAndCompanyId("a", 9)));
		Assert.assertArrayEquals(
			new long[] {3},
			keys(
				service.getCustomSearchsByUuidAndCompanyId(
					"a", 9, 0, 1, DESCENDING)));
	}

	@Test
	public void testPersistedModelRegistry() throws Exception {
		add(1, "a", 5, 9);
		add(2, "b", 5, 9);

		// The service is looked up in the persisted-model registry by the model's class name, as
		// registered when the service started.
		PersistedModelLocalService persistedModelLocalService =
			PersistedModelLocalServiceRegistryUtil.
				getPersistedModelLocalService("VeltaNix.model.CustomSearch");

		Assert.assertEquals(
			service.getCustomSearch(2),
			persistedModelLocalService.getPersistedModel(2L));

		persistedModelLocalService.deletePersistedModel(
			service.getCustomSearch(1));

		Assert.assertNull(service.fetchCustomSearch(1));
		Assert.assertEquals(
			CustomSearchLocalService.class.getName(),
			service.getOSGiServiceIdentifier());

		CustomSearchLocalServiceBaseImpl customSearchLocalServiceBaseImpl =
			(CustomSearchLocalServiceBaseImpl)service;

		// destroy removes the service from that registry, so the lookup below gives null.
		customSearchLocalServiceBaseImpl.destroy();

		Assert.assertNull(
			PersistedModelLocalServiceRegistryUtil.
				getPersistedModelLocalService("VeltaNix.model.CustomSearch"));

		// The service is registered again because later tests reuse the same shared instance.
		customSearchLocalServiceBaseImpl.afterPropertiesSet();
	}

	@Test
	public void testExport() throws Exception {
		// Keys 1 to 4 get modified dates of 1000 to 4000 ms; key 4 is in company 8 and the rest in
		// company 9.
		for (long fooId = 1; fooId <= 4; fooId++) {
			CustomSearch customSearch = service.createCustomSearch(fooId);

			customSearch.setCompanyId((fooId == 4) ? 8 : 9);
			customSearch.setModifiedDate(new Date(fooId * 1000));

			service.addCustomSearch(customSearch);
		}

		List<Object> exported = new ArrayList<>();

		// The handler claims the CustomSearch class name and records the second argument of each
		// other call, which the last assertion expects to be the exported models.
		RegistryUtil.getRegistry().registerService(
			StagedModelDataHandler.class,
			StandInPortal.proxy(
				StagedModelDataHandler.class,
				(proxy, method, args) -> method.getName().equals(
					"getClassNames") ?
						new String[] {CustomSearch.class.getName()} :
							exported.add(args[1])));

		// For company 9 between 2000 and 4000 ms only keys 2 and 3 qualify: key 1 at 1000 ms is
		// too early and key 4 is in company 8.
		PortletDataContext portletDataContext =
			StandInPortal.portletDataContext(9, new Date(2000), new Date(4000));

		ExportActionableDynamicQuery exportActionableDynamicQuery =
			service.getExportActionableDynamicQuery(portletDataContext);

		Assert.assertEquals(2, exportActionableDynamicQuery.performCount());

		ManifestSummary manifestSummary =
			portletDataContext.getManifestSummary();
		StagedModelType stagedModelType =
			service.getCustomSearch(1).getStagedModelType();

		Assert.assertEquals(
			2, manifestSummary.getModelAdditionCount(stagedModelType));
		Assert.assertEquals(
			0, manifestSummary.getModelDeletionCount(stagedModelType));

		exportActionableDynamicQuery.performActions();

		Assert.assertEquals(
			Arrays.asList(service.getCustomSearch(2), service.getCustomSearch(3)),
			exported);
	}

	@Test
	public void testRunSQL() throws Exception {
		add(1, "a", 5, 9);

		// The new instance has no persistence injected, so the deployed one is set before runSQL
		// runs on the same database.
		new CustomSearchLocalServiceImpl() {
			{
				setCustomSearchPersistence(
					((CustomSearchLocalServiceBaseImpl)service).
						getCustomSearchPersistence());

				runSQL("create table VeltaNix_Upgrade (id LONG, name VARCHAR(75))");
				runSQL("update VeltaNix_CustomSearch set groupId = 7 where fooId = 1");

				try {
					// A table that does not exist makes runSQL throw a SystemException.
					runSQL("update VeltaNix_Missing set groupId = 7");

					Assert.fail();
				}
				catch (SystemException se) {
				}
			}
		};

		Assert.assertEquals(7, service.getCustomSearch(1).getGroupId());
	}

	/**
	 * Orders by fooId from high to low, e.g. group 5 as 4, 3, 1.
	 */
	public static final OrderByComparator<CustomSearch> DESCENDING =
		new OrderByComparator<CustomSearch>() {

			@Override
			public int compare(CustomSearch customSearch1,
				CustomSearch customSearch2) {

				return customSearch2.compareTo(customSearch1);
			}

			@Override
			public String[] getOrderByFields() {
				return new String[] {"fooId"};
			}

		};

	/**
	 * Set by setUp and shared with CustomSearchDynamicQueryTest.
	 */
	public static CustomSearchLocalService service;

}
