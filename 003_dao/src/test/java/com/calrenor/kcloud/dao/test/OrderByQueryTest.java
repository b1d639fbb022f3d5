/*
 * Runs UserMapper with various sort columns and directions and compares the concatenated names, so
 * each case shows the order in which the rows came back.
 */
package com.calrenor.kcloud.dao.test;

import com.calrenor.kcloud.core.service.Query;
import com.calrenor.kcloud.dao.test.DaoTestApplication.User;
import com.calrenor.kcloud.dao.test.DaoTestApplication.UserMapper;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;

@RunWith(SpringRunner.class)
@SpringBootTest
public class OrderByQueryTest {

    @Autowired
    private UserMapper userMapper;

    /**
     * Names are joined without separators, so single-letter names yield strings such as abc.
     */
    private String names(String sortColumn, Integer sortDirection) {
        Query<User> query = new Query<>();
        query.setSortColumn(sortColumn);
        query.setSortDirection(sortDirection);
        return userMapper.list(query).stream().map(user -> user.name).collect(Collectors.joining());
    }

    @Test
    public void selectComesBackInTheQuerysOrder() {
        // A null direction sorts the same as 1, giving ascending abc, while 0 reverses it to cba.
        assertEquals("abc", names("name", null));
        assertEquals("abc", names("name", 1));
        assertEquals("cba", names("name", 0));
        // The unknown column age and a null column both return bca, which is neither name order,
        // so these settings leave the rows unsorted by name.
        assertEquals("bca", names("age", 1));
        assertEquals("bca", names(null, 0));
    }
}
