package VeltaNix.service.persistence;

import VeltaNix.model.CustomSearch;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

/**
 * The persistence interface for the custom search service.
 *
 * <p>
 * Caching information and settings can be found in <code>portal.properties</code>
 * </p>
 *
 * @see VeltaNix.service.persistence.impl.CustomSearchPersistenceImpl
 * @generated
 */
@ProviderType
public interface CustomSearchPersistence extends BasePersistence<CustomSearch> {
	public List<CustomSearch> findByUuid_C(String uuid, long companyId);

	public List<CustomSearch> findByUuid_C(String uuid, long companyId,
		int start, int end, OrderByComparator<CustomSearch> orderByComparator);

	public CustomSearch findByUUID_G(String uuid, long groupId)
		throws NoSuchModelException;

	public CustomSearch fetchByUUID_G(String uuid, long groupId);

	public CustomSearch create(long fooId);

	public CustomSearch remove(long fooId) throws NoSuchModelException;

	public CustomSearch findByPrimaryKey(long fooId)
		throws NoSuchModelException;

	public CustomSearch fetchByPrimaryKey(long fooId);

	public List<CustomSearch> findAll(int start, int end);

	public int countAll();
}
