package VeltaNix.service;

import VeltaNix.model.CustomSearch;

import aQute.bnd.annotation.ProviderType;

import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

/**
 * Provides the local service interface for CustomSearch. Methods of this
 * service will not have security checks based on the propagated JAAS
 * credentials because this service can only be accessed from within the same
 * VM.
 *
 * @see CustomSearchLocalServiceUtil
 * @see VeltaNix.service.base.CustomSearchLocalServiceBaseImpl
 * @see VeltaNix.service.impl.CustomSearchLocalServiceImpl
 * @generated
 */
@ProviderType
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
	PortalException.class, SystemException.class})
public interface CustomSearchLocalService extends BaseLocalService,
	IdentifiableOSGiService, PersistedModelLocalService {
	public CustomSearch addCustomSearch(CustomSearch customSearch);

	public CustomSearch createCustomSearch(long fooId);

	public CustomSearch deleteCustomSearch(long fooId)
		throws PortalException;

	public CustomSearch deleteCustomSearch(CustomSearch customSearch);

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end);

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end, OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	public long dynamicQueryCount(DynamicQuery dynamicQuery,
		Projection projection);

	public CustomSearch fetchCustomSearch(long fooId);

	public CustomSearch fetchCustomSearchByUuidAndGroupId(String uuid,
		long groupId);

	public CustomSearch getCustomSearch(long fooId) throws PortalException;

	public ActionableDynamicQuery getActionableDynamicQuery();

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public ExportActionableDynamicQuery getExportActionableDynamicQuery(
		PortletDataContext portletDataContext);

	public List<CustomSearch> getCustomSearchsByUuidAndCompanyId(
		String uuid, long companyId);

	public List<CustomSearch> getCustomSearchsByUuidAndCompanyId(
		String uuid, long companyId, int start, int end,
		OrderByComparator<CustomSearch> orderByComparator);

	public CustomSearch getCustomSearchByUuidAndGroupId(String uuid,
		long groupId) throws PortalException;

	public List<CustomSearch> getCustomSearchs(int start, int end);

	public int getCustomSearchsCount();

	public CustomSearch updateCustomSearch(CustomSearch customSearch);
}
